/*
 * A single request parameter that is text, a file or a raw JSON body, chosen by the constructor
 * used. HttpTool.buildRequestBody switches on its type to decide how to send it. Text from an
 * Object goes through String.valueOf, file parameters leave value null, and JSON parameters have
 * an empty name.
 */
package com.vallato.frame.network.bean;

import com.vallato.frame.excep.TypeMisMatchException;
import com.vallato.frame.network.intel.NameValuePair;

import java.io.File;

/**
 * 描述：用于描述网络请求参数
 */
public class NameValueParams implements NameValuePair {

    private HttpParamType type;
    private String name;
    private String value;
    private File file;

    public NameValueParams(String name, String value) {
        this(HttpParamType.Text_, name, value, null);
    }

    public NameValueParams(String name, Object o) {
        // String.valueOf turns a null object into the text "null".
        this(HttpParamType.Text_, name, String.valueOf(o), null);
    }

    public NameValueParams(String name, File file) {
        this(HttpParamType.File_, name, null, file);
    }

    private NameValueParams(HttpParamType type, String name, String value, File file) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.file = file;
    }

    public NameValueParams(String jsonValue) {
        this(HttpParamType.JSON_, "", jsonValue, null);
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        // A null value reads as "", so callers never get null from this getter.
        return this.value == null ? "" : this.value;
    }

    public File getFile()throws TypeMisMatchException{
        // Only File_ parameters expose a file; text and JSON ones throw.
        if (type!=HttpParamType.File_){
            throw new TypeMisMatchException("没有file类型的参数");
        }
        return file;
    }


    public HttpParamType getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints the raw field, so a file parameter shows as "{name:null}".
        return "{" + name + ":" + value + "}";
    }
}
