/*
 * Supplies request parameters in three forms: a JSON string, a string map and a file map.
 */
package com.velderel.jiaan.model;

import java.io.File;
import java.util.Map;

/**
 * 网络请求参数基类
 */
public interface RequestParams {

	String getJsonParams();

	Map<String, String> getStringParams();

	Map<String, File> getFileParams();

}
