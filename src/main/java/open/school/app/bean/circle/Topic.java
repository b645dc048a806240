/*
 * Holds one topic's data in private fields, each reached through a getter and setter that pass the
 * value through unchanged; it extends BeanEx and computes nothing. Besides the fields describing
 * the topic itself, it carries hasGetEllipsis, ellipsisCount and showAll, which nothing in this
 * class links to the content or to each other, so their values are only what callers set.
 */
package open.school.app.bean.circle;

import java.util.ArrayList;

import lib.self.bean.BeanEx;

public class Topic extends BeanEx {
    private boolean canDelete;
    private String topicID ;
    private String content;
    /**
     * A long timestamp; this class does not convert or format it.
     */
    private long createTimeStamp;
    private boolean excellent;
    private boolean official;
    private String publisherID;
    private String publisherLogo;
    private String publisherName;
    /**
     * replyCount and supportCount are stored numbers; setSupport does not touch supportCount, so
     * both must be set to keep them in step.
     */
    private int replyCount;
    private boolean support;
    private int supportCount;
    /**
     * getPicUrlList returns the stored list itself and setPicUrlList stores the given list, so
     * changes made through either reference show up in this Topic; it is null until set.
     */
    private ArrayList<String> picUrlList;
    /**
     * hasGetEllipsis and showAll start false and ellipsisCount starts at 0 on a new Topic.
     */
    private boolean hasGetEllipsis;
    private int ellipsisCount;
    private boolean showAll;

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public boolean isExcellent() {
        return excellent;
    }

    public void setExcellent(boolean excellent) {
        this.excellent = excellent;
    }

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    public String getPublisherID() {
        return publisherID;
    }

    public void setPublisherID(String publisherID) {
        this.publisherID = publisherID;
    }

    public String getPublisherLogo() {
        return publisherLogo;
    }

    public void setPublisherLogo(String publisherLogo) {
        this.publisherLogo = publisherLogo;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public ArrayList<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(ArrayList<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public boolean isHasGetEllipsis() {
        return hasGetEllipsis;
    }

    public void setHasGetEllipsis(boolean hasGetEllipsis) {
        this.hasGetEllipsis = hasGetEllipsis;
    }

    public int getEllipsisCount() {
        return ellipsisCount;
    }

    public void setEllipsisCount(int ellipsisCount) {
        this.ellipsisCount = ellipsisCount;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
