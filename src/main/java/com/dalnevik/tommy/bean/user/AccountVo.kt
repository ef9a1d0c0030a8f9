/*
 * Serializable holder for an account's email and mobile strings.
 */
package com.dalnevik.tommy.bean.user

import java.io.Serializable

class AccountVo(var email: String, var mobile: String) : Serializable
