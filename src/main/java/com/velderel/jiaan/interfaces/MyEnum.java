/*
 * Seven weekday constants, each constructed with a code from 1001 to 1007.
 */
package com.velderel.jiaan.interfaces;

public enum MyEnum {
    MON(1001),TUE(1002),WED(1003),THU(1004),FRI(1005),SAT(1006),SUN(1007);
    MyEnum(int ss){ }


}
