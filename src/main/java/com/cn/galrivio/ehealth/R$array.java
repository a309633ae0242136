/*
 * Integer ids for the array resources, as constants; 2131034112 is 0x7F050000.
 */
package com.cn.galrivio.ehealth;

public final class R$array {
    public static final int disease_type_array = 2131034112;
    public static final int no_input = 2131034113;
    public static final int segmentedControl = 2131034114;

    public R$array() {
    }
}
