/*
 * Plain holder that pairs a desc string with a list of child strings.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class FilterType{

        public String desc;

        public List<String> child;



}
