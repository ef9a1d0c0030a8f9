package com.dalnevik.tommy.bean.basic

/**
 * 启动页面及首页广告
 */
class BannerVo(var bid: Int, var url: String, var pic: String)
