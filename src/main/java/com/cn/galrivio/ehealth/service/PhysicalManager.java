/*
 * Empty subclass of HttpApiBase that declares no requests of its own.
 */
package com.cn.galrivio.ehealth.service;

import com.cn.galrivio.ehealth.request.HttpApiBase;

public class PhysicalManager extends HttpApiBase {
}
