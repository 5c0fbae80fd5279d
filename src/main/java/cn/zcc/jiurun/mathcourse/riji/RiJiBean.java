/*
 * Serializable record holding only a file name, which is the key for ordering, replacing and
 * removing entries in the stored list.
 */
package cn.zcc.jiurun.mathcourse.riji;

import java.io.Serializable;

/**
 * A diary, stored in a list through KeyValueStore.putObject and matched by its file name.
 */
public class RiJiBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
