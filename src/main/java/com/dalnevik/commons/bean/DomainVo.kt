package com.dalnevik.commons.bean

/**
 * Server addresses returned by domain.do and cached as JSON under "DOMAIN". port holds the scheme
 * prefix (e.g. "http://"), domain the host[:port] of the web API and iotDomain the IoT host.
 */
data class DomainVo(
    var port: String? = null,
    var domain: String? = null,
    var iotDomain: String? = null
)
