/*
 * Nested data for body parts. A BodyPartBean holds a sex type and a list of Disease; each Disease
 * holds a body-part name and a list of DiseaseDepartment, and each DiseaseDepartment pairs a
 * disease name with a department name. Disease and DiseaseDepartment are inner classes, not static
 * ones, so each instance is created from its enclosing object and keeps a reference to it.
 */
package com.cn.galrivio.ehealth.bean;

import com.yunmall.ymsdk.net.model.BaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 人体部位
 *
 */
public class BodyPartBean extends BaseObject {

	private String sexType;
	private List<Disease> diseaseData;

	public List<Disease> getDiseaseData() {
		return diseaseData;
	}

	public String getSexType() {
		return sexType;
	}

	public void setDiseaseData(List<Disease> diseaseData) {
		this.diseaseData = diseaseData;
	}

	public void setSexType(String sexType) {
		this.sexType = sexType;
	}

	/**
	 * The nested toString calls build one string, for example "BodyPartBean [sexType=x,
	 * diseaseData=[Disease [bodyName=y, diseasedepartmentData=[DiseaseDepartment [...]]]]]".
	 */
	@Override
	public String toString() {
		return "BodyPartBean [sexType=" + sexType + ", diseaseData="
				+ diseaseData + "]";
	}

	/**
	 * Serializable, but as an inner class its serialized form also includes the enclosing
	 * BodyPartBean.
	 */
	public class Disease implements Serializable {
		private String bodyName;							//部位名称
		private List<DiseaseDepartment> diseasedepartmentData;	//疾病-科室
		
		public String getBodyName() {
			return bodyName;
		}
		
		public List<DiseaseDepartment> getDiseasedepartmentData() {
			return diseasedepartmentData;
		}
		
		public void setBodyName(String bodyName) {
			this.bodyName = bodyName;
		}
		
		public void setDiseasedepartmentData(
				List<DiseaseDepartment> diseasedepartmentData) {
			this.diseasedepartmentData = diseasedepartmentData;
		}

		@Override
		public String toString() {
			return "Disease [bodyName=" + bodyName + ", diseasedepartmentData="
					+ diseasedepartmentData + "]";
		}

		/**
		 * Creating one requires an existing Disease instance, for example disease.new
		 * DiseaseDepartment().
		 */
		public class DiseaseDepartment implements Serializable {
			private String departmentName;				//科室名称
			private String diseaseName;					//疾病名称

			public String getDepartmentName() {
				return departmentName;
			}

			public String getDiseaseName() {
				return diseaseName;
			}

			public void setDepartmentName(String departmentName) {
				this.departmentName = departmentName;
			}
			
			public void setDiseaseName(String diseaseName) {
				this.diseaseName = diseaseName;
			}
			
			@Override
			public String toString() {
				return "DiseaseDepartment [departmentName=" + departmentName
						+ ", diseaseName=" + diseaseName + "]";
			}
			
		}
		
	}
	
}
