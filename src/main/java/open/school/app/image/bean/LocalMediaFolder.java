/*
 * Groups media under one folder name. images starts empty and getImages hands out that same list,
 * so items added through it show at once in getImageNum and in the cover path.
 */
package open.school.app.image.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片文件夹：名称，以及文件夹中的图片（第一张作为封面）
 */
public class LocalMediaFolder {
    private String name;
    private List<LocalMedia> images = new ArrayList<>();

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public int getImageNum() {
        return images.size();
    }

    /**
     * Path of the cover image, or "" for an empty folder.
     */
    public String getFirstImagePath() {
        return images.isEmpty() ? "" : images.get(0).getPath();
    }
}
