package com.cn.galrivio.ehealth;

public final class R {
}
