/*
 * Declares an empty class with no fields or methods.
 */
package com.velderel.jiaan.model;

public class HotelDateBean {
}
