package open.school.app.post.user;

import java.util.List;

import open.school.app.bean.user.TeachingInfo;

/**
 * 更新用户信息
 */
public class UpdateUser {

    private String          realName;
    private String          userId;
    private String          identity;
    private String          phone;
    private String          gender;
    private String          jobTitle;
    private String          duties;
    private String          nation;
    private String          highestEdu;
    private String          graduateSchool;
    private String          major;
    private List<Integer>   roleIDList;
    private List<TeachingInfo> teachingInfoList;

    /**
     * The politics, degree and teachingAge fields are declared further down, after these
     * accessors, but they behave like the other fields.
     */
    public String getPolitics() {
        return politics;
    }

    public void setPolitics(String politics) {
        this.politics = politics;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getTeachingAge() {
        return teachingAge;
    }

    public void setTeachingAge(String teachingAge) {
        this.teachingAge = teachingAge;
    }

    /**
     * These three fields were added alongside the builder methods of the same names; each must be
     * copied in the private constructor or its value is lost at build.
     */
    private String politics; //政治面貌
    private String degree; // 学历
    private String teachingAge; // 教龄

    /**
     * Instantiates a new Update user.
     *
     * @param builder the builder
     */
    private UpdateUser(Builder builder) {
        realName = builder.realName;
        userId = builder.userId;
        identity = builder.identity;
        phone = builder.phone;
        gender = builder.gender;
        jobTitle = builder.jobTitle;
        duties = builder.duties;
        nation = builder.nation;
        highestEdu = builder.highestEdu;
        graduateSchool = builder.graduateSchool;
        major = builder.major;
        // The lists are copied by reference, so changes to the list handed to the builder also
        // show up in the built object.
        roleIDList = builder.roleIDList;
        teachingInfoList = builder.teachingInfoList;
        politics = builder.politics;
        degree = builder.degree;
        teachingAge = builder.teachingAge;
    }

    /**
     * Gets real name.
     *
     * @return the real name
     */
    public String getRealName() {
        return realName;
    }

    /**
     * Sets real name.
     *
     * @param realName the real name
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets user id.
     *
     * @param userId the user id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Gets identity.
     *
     * @return the identity
     */
    public String getIdentity() {
        return identity;
    }

    /**
     * Sets identity.
     *
     * @param identity the identity
     */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Gets phone.
     *
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Sets phone.
     *
     * @param phone the phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Gets gender.
     *
     * @return the gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * Sets gender.
     *
     * @param gender the gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Gets job title.
     *
     * @return the job title
     */
    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * Sets job title.
     *
     * @param jobTitle the job title
     */
    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    /**
     * Gets duties.
     *
     * @return the duties
     */
    public String getDuties() {
        return duties;
    }

    /**
     * Sets duties.
     *
     * @param duties the duties
     */
    public void setDuties(String duties) {
        this.duties = duties;
    }

    /**
     * Gets nation.
     *
     * @return the nation
     */
    public String getNation() {
        return nation;
    }

    /**
     * Sets nation.
     *
     * @param nation the nation
     */
    public void setNation(String nation) {
        this.nation = nation;
    }

    /**
     * Gets highest edu.
     *
     * @return the highest edu
     */
    public String getHighestEdu() {
        return highestEdu;
    }

    /**
     * Sets highest edu.
     *
     * @param highestEdu the highest edu
     */
    public void setHighestEdu(String highestEdu) {
        this.highestEdu = highestEdu;
    }

    /**
     * Gets graduate school.
     *
     * @return the graduate school
     */
    public String getGraduateSchool() {
        return graduateSchool;
    }

    /**
     * Sets graduate school.
     *
     * @param graduateSchool the graduate school
     */
    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    /**
     * Gets major.
     *
     * @return the major
     */
    public String getMajor() {
        return major;
    }

    /**
     * Sets major.
     *
     * @param major the major
     */
    public void setMajor(String major) {
        this.major = major;
    }

    /**
     * Gets role id list.
     *
     * @return the role id list
     */
    public List<Integer> getRoleIDList() {
        return roleIDList;
    }

    /**
     * Sets role id list.
     *
     * @param roleIDList the role id list
     */
    public void setRoleIDList(List<Integer> roleIDList) {
        this.roleIDList = roleIDList;
    }

    /**
     * Gets teaching info list.
     *
     * @return the teaching info list
     */
    public List<TeachingInfo> getTeachingInfoList() {
        return teachingInfoList;
    }

    /**
     * Sets teaching info list.
     *
     * @param teachingInfoList the teaching info list
     */
    public void setTeachingInfoList(List<TeachingInfo> teachingInfoList) {
        this.teachingInfoList = teachingInfoList;
    }

    /**
     * Any field not set on the builder stays null in the built object, including both lists.
     */
    public static class Builder {

        private String realName;
        private String userId;
        private String identity;
        private String phone;
        private String gender;
        private String jobTitle;
        private String duties;
        private String nation;
        private String highestEdu;
        private String graduateSchool;
        private String major;
        private String politics;
        private String degree;
        private String teachingAge;
        private List<Integer>   roleIDList;
        private List<TeachingInfo> teachingInfoList;

        /**
         * Real name builder.
         *
         * @param realName the real name
         * @return the builder
         */
        public Builder realName(String realName) {
            this.realName = realName;
            return this;
        }

        /**
         * User id builder.
         *
         * @param userId the user id
         * @return the builder
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Identity builder.
         *
         * @param identity the identity
         * @return the builder
         */
        public Builder identity(String identity) {
            this.identity = identity;
            return this;
        }

        /**
         * Phone builder.
         *
         * @param phone the phone
         * @return the builder
         */
        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * Gender builder.
         *
         * @param gender the gender
         * @return the builder
         */
        public Builder gender(String gender) {
            this.gender = gender;
            return this;
        }

        /**
         * Job title builder.
         *
         * @param jobTitle the job title
         * @return the builder
         */
        public Builder jobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
            return this;
        }

        /**
         * Duties builder.
         *
         * @param duties the duties
         * @return the builder
         */
        public Builder duties(String duties) {
            this.duties = duties;
            return this;
        }

        /**
         * Nation builder.
         *
         * @param nation the nation
         * @return the builder
         */
        public Builder nation(String nation) {
            this.nation = nation;
            return this;
        }

        /**
         * Highest edu builder.
         *
         * @param highestEdu the highest edu
         * @return the builder
         */
        public Builder highestEdu(String highestEdu) {
            this.highestEdu = highestEdu;
            return this;
        }

        /**
         * Graduate school builder.
         *
         * @param graduateSchool the graduate school
         * @return the builder
         */
        public Builder graduateSchool(String graduateSchool) {
            this.graduateSchool = graduateSchool;
            return this;
        }

        /**
         * Major builder.
         *
         * @param major the major
         * @return the builder
         */
        public Builder major(String major) {
            this.major = major;
            return this;
        }

        /**
         * Role id list builder.
         *
         * @param roleIDList the role id list
         * @return the builder
         */
        public Builder roleIDList(List<Integer> roleIDList) {
            this.roleIDList = roleIDList;
            return this;
        }

        /**
         * Teaching info list builder.
         *
         * @param teachingInfoList the teaching info list
         * @return the builder
         */
        public Builder teachingInfoList(List<TeachingInfo> teachingInfoList) {
            this.teachingInfoList = teachingInfoList;
            return this;
        }

        /**
         * Like the other builder methods, this returns the same builder so calls can be chained;
         * calling it twice keeps only the last value.
         */
        public Builder politics(String politics) {
            this.politics = politics;
            return this;
        }

        public Builder degree(String degree) {
            this.degree = degree;
            return this;
        }

        public Builder teachingAge(String teachingAge) {
            this.teachingAge = teachingAge;
            return this;
        }

        /**
         * Build update user.
         *
         * @return the update user
         */
        public UpdateUser build() {
            return new UpdateUser(this);
        }
    }
}
