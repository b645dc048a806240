/*
 * Stores one finished ability-point attachment download as a Realm row, with public fields and
 * matching getters and setters. No primary key is declared, so the same id can be stored more than
 * once unless writers look it up first.
 */
package open.school.app.bean.mine.database;

import io.realm.RealmObject;

/**
 * 下载完成的能力点附件
 */
public class AbilityPointDownload extends RealmObject {
    public String id; // id
    public String extension; // 文件格式
    public String name; // 文件名
    public long size; // 文件大小
    /**
     * choose is a stored column, so a selection stays saved until setChoose clears it.
     */
    public boolean choose; // 是否选择
    public long insertTime; // 入库时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }
}
