/*
 * Holds one body part's id, image resource, part type and vertex list for a BodyView, with
 * defaults set so a new instance can be used before real values are filled in.
 */
package com.cn.galrivio.ehealth.view;

import java.util.ArrayList;
import java.util.List;
import com.cn.galrivio.ehealth.R;

/**
 * Action Class{@link BodyPartInfo} 是界面上的身体部位信息类，用以描述某身体部位信息
 */

final class BodyPartInfo {

    /**
     * 构造函数
     *
     * @param view 身体视图
     */
    BodyPartInfo(BodyView view) {
        super();
        this.bodyView = view;
        this.bodyId = 0;
        this.mipmapId = R.drawable.ic_launcher;
        this.bodyPart = BodyView.BodyPart.HEAD;
        // Built through the two-argument AreaPoint constructor with a zero byte and tied to the
        // same BodyView.
        this.areaPoint = new BodyView.AreaPoint(this.bodyView, (byte) 0);
        this.areaPoints = new ArrayList();
    }

    /**
     * 该身体部位的id
     */
    public int bodyId;
    /**
     * 该身体部位图片
     */
    public int mipmapId;
    /**
     * 顶点坐标集
     */
    public List<BodyView.AreaPoint> areaPoints;
    /**
     * 该身体部位类型
     */
    public BodyView.BodyPart bodyPart;

    /**
     * Leaves out areaPoints and areaPoint.
     */
    public final String toString() {
        return "{bodyId=" + this.bodyId + ",mipmapId=" + this.mipmapId + ",bodyPart=" + this.bodyPart.toString() + "}";
    }

    final BodyView bodyView;
    public BodyView.AreaPoint areaPoint;
}
