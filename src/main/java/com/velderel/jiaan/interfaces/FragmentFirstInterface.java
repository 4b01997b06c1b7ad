/*
 * Callback that hands over a list of string-keyed row maps plus an int key.
 */
package com.velderel.jiaan.interfaces;

import java.util.List;
import java.util.Map;

public interface FragmentFirstInterface {

    void fragment_first_callback(List<Map<String, String>> data, int key);

}
