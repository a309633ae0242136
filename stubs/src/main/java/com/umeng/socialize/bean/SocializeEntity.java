// Stand-in for the Umeng social SDK: the share entity handed back to listeners (no fields used).
package com.umeng.socialize.bean;

public class SocializeEntity {
}
