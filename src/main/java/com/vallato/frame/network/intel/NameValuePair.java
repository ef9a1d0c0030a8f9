/*
 * Name and value view of a parameter, read by HttpTool.constructUrl.
 */
package com.vallato.frame.network.intel;

/**
 * 描述：参数对
 */
public interface NameValuePair {

    String getName();

    String getValue();
}
