/*
 * Lists the three touch states: none, drag and zoom.
 */
package com.cn.galrivio.ehealth.view;

/**
 *  描述：触摸模式枚举
 */
enum TouchMode
{
    NONE,
    DRAG,
    ZOOM;
}
