/*
 * Serializable type with no fields of its own; the fixed serialVersionUID keeps stored lists
 * readable.
 */
package cn.zcc.jiurun.mathcourse.gushi;

import java.io.Serializable;

/**
 * A story, stored in the story lists through KeyValueStore.putObject.
 */
public class GuShiDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
