/*
 * Holds one announcement's data as public fields, each paired with a getter and setter that read
 * or write it unchanged, so callers can use the field or the accessor and see the same value. It
 * extends BeanEx and adds no logic of its own: no validation, no parsing and no derived values.
 * Counts, flags and dates are stored just as given, and every field keeps its Java default (0,
 * false or null) until something sets it.
 */
package open.school.app.bean.announcement;

import lib.self.bean.BeanEx;

public class Announcement  extends BeanEx {
	/**
	 * Identifiers differ in type: announcementID and termID are int, while publisherID and
	 * teacherGroupIDs are String, so comparisons must match each type.
	 */
	public int announcementID;
	public String title;
	public String simpleContent;
	/**
	 * recordCount and supportCount are stored counts; nothing here increments them or keeps them
	 * in step with any other field.
	 */
	public int recordCount;
	public int supportCount;
	public boolean state;//是否已经发布
	public String publisherName;
	/**
	 * Kept as text; no date parsing or formatting happens in this class.
	 */
	public String createTime;
	public boolean isMyAnnouncement; //是否是我发的通知
	public String announcementLevelName;//通知单位
	public String publisherID;
	/**
	 * Any integer can be stored; getAreaLevel returns exactly what setAreaLevel last received,
	 * with 0 before any call.
	 */
	public int areaLevel;//是否是转发的通知
	public String areaCode;//地区code
	public String areaName;//地区名称
	public int termID;
    public String theYear;
    public String theTerm;
    /**
     * A single String; splitting it into separate IDs, if needed, is left to callers.
     */
    public String teacherGroupIDs;
    public String teacherGroupName;
    public boolean delFlag;
    public boolean isSetToTop;
    public boolean isRead;
    public boolean isResearchTraining;//true表示为教研培训
    /**
     * Stored as a free String; the setter does not check it against the codes listed here, so an
     * unknown code is kept as given.
     */
    public String researchTrainingLevel;//教研培训生效范围  academic教研培训 domain教研 in_school学校 district区县 city市 boundarys列表 活动：专题研修od  青骨访谈bh 青骨论坛lt 骨干论坛og 名师大讲堂 ms
	
	public int getAnnouncementID() {
		return announcementID;
	}
	public void setAnnouncementID(int announcementID) {
		this.announcementID = announcementID;
	}
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSimpleContent() {
		return simpleContent;
	}
	public void setSimpleContent(String simpleContent) {
		this.simpleContent = simpleContent;
	}
	public int getRecordCount() {
		return recordCount;
	}
	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}
	public int getSupportCount() {
		return supportCount;
	}
	public void setSupportCount(int supportCount) {
		this.supportCount = supportCount;
	}
	public boolean isState() {
		return state;
	}
	public void setState(boolean state) {
		this.state = state;
	}
	public String getPublisherName() {
		return publisherName;
	}
	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public boolean isMyAnnouncement() {
		return isMyAnnouncement;
	}
	/**
	 * The setter names drop the field's leading is, as setSetToTop and setRead also do, so search
	 * for setMyAnnouncement rather than setIsMyAnnouncement.
	 */
	public void setMyAnnouncement(boolean isMyAnnouncement) {
		this.isMyAnnouncement = isMyAnnouncement;
	}
	public String getAnnouncementLevelName() {
		return announcementLevelName;
	}
	public void setAnnouncementLevelName(String announcementLevelName) {
		this.announcementLevelName = announcementLevelName;
	}
	public String getPublisherID() {
		return publisherID;
	}
	public void setPublisherID(String publisherID) {
		this.publisherID = publisherID;
	}
	public int getAreaLevel() {
		return areaLevel;
	}
	public void setAreaLevel(int areaLevel) {
		this.areaLevel = areaLevel;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public int getTermID() {
		return termID;
	}
	public void setTermID(int termID) {
		this.termID = termID;
	}
	public String getTheYear() {
		return theYear;
	}
	public void setTheYear(String theYear) {
		this.theYear = theYear;
	}
	public String getTheTerm() {
		return theTerm;
	}
	public void setTheTerm(String theTerm) {
		this.theTerm = theTerm;
	}
	public String getTeacherGroupIDs() {
		return teacherGroupIDs;
	}
	public void setTeacherGroupIDs(String teacherGroupIDs) {
		this.teacherGroupIDs = teacherGroupIDs;
	}
	public String getTeacherGroupName() {
		return teacherGroupName;
	}
	public void setTeacherGroupName(String teacherGroupName) {
		this.teacherGroupName = teacherGroupName;
	}
	public boolean isDelFlag() {
		return delFlag;
	}
	public void setDelFlag(boolean delFlag) {
		this.delFlag = delFlag;
	}
	public boolean isSetToTop() {
		return isSetToTop;
	}
	public void setSetToTop(boolean isSetToTop) {
		this.isSetToTop = isSetToTop;
	}
	public boolean isRead() {
		return isRead;
	}
	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}
    public boolean isResearchTraining() {
        return isResearchTraining;
    }
    public void setResearchTraining(boolean isResearchTraining) {
        this.isResearchTraining = isResearchTraining;
    }
    public String getResearchTrainingLevel() {
        return researchTrainingLevel;
    }
    public void setResearchTrainingLevel(String researchTrainingLevel) {
        this.researchTrainingLevel = researchTrainingLevel;
    }
	
	
}
