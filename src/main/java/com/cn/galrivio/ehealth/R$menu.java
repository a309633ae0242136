/*
 * Holds the single menu resource id, 2131427328 (0x7F0B0000), as a compile-time constant.
 */
package com.cn.galrivio.ehealth;

public final class R$menu {
    public static final int main = 2131427328;

    public R$menu() {
    }
}
