/*
 * Holds the scoring details for one ability point as a plain data holder. Every field is read and
 * written only through its getter and setter, with no checks, defaults or derived values.
 * AbilityDetailsResponse pairs it with a list of CapabilityTask, which is the same element type
 * kept here in taskList.
 */
package open.school.app.network.response.statistic;

import java.util.List;

import open.school.app.bean.index.CapabilityTask;

/**
 * 单个能力点的评分详情
 * 
 */
public class AbilityDetailsInstance {

	private String abilityPointName;// 能力点名称

    /**
     * No logic is attached to this flag here, and like every boolean field it reads false until it
     * is set.
     */
    private boolean allowDownload;

	private boolean commentState;// 点评状态 true：已点评 false:未点评

	private int expertCommentResult;// 专家评分点评

	private String expertCommentResultDesc;// 专家点评内容

	private int id;// ID

	/**
	 * Kept as a raw string, and nothing here parses it or checks its format.
	 */
	private String modifyTime;

	private boolean ownerState;// 是否允许查看之前的历史记录，如果为false则不允许查看

	/**
	 * Display name as given, and null until it is set.
	 */
	private String realName;

	private boolean recommendState;// 是否是优秀记录

	private int result;// 学生评分

	private String resultDesc;// 学生点评内容

	private boolean schoolRecommendState;// 校级优秀记录

	/**
	 * Score stored as given. It reads 0 until set, so a 0 cannot tell an unset value from a real
	 * zero score.
	 */
	private int schoolCommentResult;

	/**
	 * Text that goes with schoolCommentResult, and null until set.
	 */
	private String schoolCommentResultDesc;

	private int studentCommentResult;// 学生评分

	private String studentCommentResultDesc;// 学生 点评内容

	private int studentEvaluationID;// 学生Id

	/**
	 * Stored as a raw string like modifyTime, with no parsing or ordering check against it.
	 */
	private String submitTime;

	private List<String> stageSubjects;// 学段学科

	/**
	 * Null until set, so callers should check it before iterating.
	 */
	private List<CapabilityTask> taskList;

    /**
     * Read through isOpenCommentFlag and written through setOpenCommentFlag further down the
     * class, and no other member touches it.
     */
    private boolean openCommentFlag;

    /**
     * Read and written only through its own accessor pair, and false until set.
     */
    private boolean currentUserRecState;

    public boolean isAllowDownload() {
        return allowDownload;
    }

    public void setAllowDownload(boolean allowDownload) {
        this.allowDownload = allowDownload;
    }

    public boolean isOpenCommentFlag() {
        return openCommentFlag;
    }

    public boolean isCurrentUserRecState() {
        return currentUserRecState;
    }

    public String getAbilityPointName() {
		return abilityPointName;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setAbilityPointName(String abilityPointName) {
		this.abilityPointName = abilityPointName;
	}

	public boolean isCommentState() {
		return commentState;
	}

	public void setCommentState(boolean commentState) {
		this.commentState = commentState;
	}

	public int getExpertCommentResult() {
		return expertCommentResult;
	}

	public void setExpertCommentResult(int expertCommentResult) {
		this.expertCommentResult = expertCommentResult;
	}

	public String getExpertCommentResultDesc() {
		return expertCommentResultDesc;
	}

	public void setExpertCommentResultDesc(String expertCommentResultDesc) {
		this.expertCommentResultDesc = expertCommentResultDesc;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isOwnerState() {
		return ownerState;
	}

	public void setOwnerState(boolean ownerState) {
		this.ownerState = ownerState;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public boolean isRecommendState() {
		return recommendState;
	}

	public void setRecommendState(boolean recommendState) {
		this.recommendState = recommendState;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getResultDesc() {
		return resultDesc;
	}

	public void setResultDesc(String resultDesc) {
		this.resultDesc = resultDesc;
	}

	public int getSchoolCommentResult() {
		return schoolCommentResult;
	}

	public void setSchoolCommentResult(int schoolCommentResult) {
		this.schoolCommentResult = schoolCommentResult;
	}

	public String getSchoolCommentResultDesc() {
		return schoolCommentResultDesc;
	}

	public void setSchoolCommentResultDesc(String schoolCommentResultDesc) {
		this.schoolCommentResultDesc = schoolCommentResultDesc;
	}

	public int getStudentCommentResult() {
		return studentCommentResult;
	}

	public void setStudentCommentResult(int studentCommentResult) {
		this.studentCommentResult = studentCommentResult;
	}

	public String getStudentCommentResultDesc() {
		return studentCommentResultDesc;
	}

	public void setStudentCommentResultDesc(String studentCommentResultDesc) {
		this.studentCommentResultDesc = studentCommentResultDesc;
	}

	public int getStudentEvaluationID() {
		return studentEvaluationID;
	}

	public void setStudentEvaluationID(int studentEvaluationID) {
		this.studentEvaluationID = studentEvaluationID;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	/**
	 * Returns the stored list itself rather than a copy, so a caller who changes it also changes
	 * this object.
	 */
	public List<String> getStageSubjects() {
		return stageSubjects;
	}

	public void setStageSubjects(List<String> stageSubjects) {
		this.stageSubjects = stageSubjects;
	}

	public List<CapabilityTask> getTaskList() {
		return taskList;
	}

	/**
	 * Keeps the caller's list reference as is, and null is accepted.
	 */
	public void setTaskList(List<CapabilityTask> taskList) {
		this.taskList = taskList;
	}

    public void setOpenCommentFlag(boolean openCommentFlag) {
        this.openCommentFlag = openCommentFlag;
    }


	public boolean isSchoolRecommendState() {
		return schoolRecommendState;
	}

	public void setSchoolRecommendState(boolean schoolRecommendState) {
		this.schoolRecommendState = schoolRecommendState;
	}

	public void setCurrentUserRecState(boolean currentUserRecState) {
		this.currentUserRecState = currentUserRecState;
	}
}
