/*
 * Carries a teacher group's ID, name and teacher count in private fields reachable only through
 * plain getters and setters, extending BeanEx.
 */
package open.school.app.bean.announcement;

import lib.self.bean.BeanEx;

public class SimpleGroupInfo  extends BeanEx {
	private int teacherGroupID;
	private String teacherGroupName;
	/**
	 * A stored number, not computed from any list of teachers here; it is 0 until set.
	 */
	private int teacherCount;
	
	public int getTeacherGroupID() {
		return teacherGroupID;
	}
	public void setTeacherGroupID(int teacherGroupID) {
		this.teacherGroupID = teacherGroupID;
	}
	public String getTeacherGroupName() {
		return teacherGroupName;
	}
	public void setTeacherGroupName(String teacherGroupName) {
		this.teacherGroupName = teacherGroupName;
	}
	public int getTeacherCount() {
		return teacherCount;
	}
	public void setTeacherCount(int teacherCount) {
		this.teacherCount = teacherCount;
	}
	
	
}
