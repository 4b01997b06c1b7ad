package com.velderel.jiaan.model;

/**
 * Reply of the car photo query. Only errno and error are kept; the screen reads nothing else.
 */
public class CarBaseInfoPhotoBen extends BaseResBean {
}
