package com.cn.galrivio.ehealth.actFragment;

/**
 * Single-method callback held by ImageDetailFragment through setSimpleClicklistener.
 */
public interface ImageDetailFragment$SimpleClicklistener {
    void onClick();
}
