/*
 * Holds one request parameter whose HttpParamType is set by the constructor used: a text
 * name/value pair, a named file part or a raw JSON body.
 */
package com.vallato.framework.network.bean

import java.io.File

class NameValueParams {
    var type: HttpParamType ?= null
    var name: String? = null
    var value: String? = null
    var file: File? = null

    constructor(type: HttpParamType?, name: String?, value: String?, file: File?) {
        this.type = type
        this.name = name
        this.value = value
        this.file = file
    }


    constructor(name: String?, any: Any?) {
        this.type = HttpParamType.Text_
        this.name = name
        // A null argument becomes the text "null", because Kotlin's Any?.toString() handles null.
        this.value = any.toString()
    }

    constructor(name: String?, file: File?) {
        this.type = HttpParamType.File_
        this.name = name
        this.file = file
    }

    constructor(json: String) {
        this.type = HttpParamType.JSON_
        // The JSON form has no real name, so the whole body travels in value.
        this.name = ""
        this.value = json
    }

    /**
     * The file is not printed, so a file parameter shows its value as null.
     */
    override fun toString(): String {
        return "{${name}:${value}}"
    }
}
