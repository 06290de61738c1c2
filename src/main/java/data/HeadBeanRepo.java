package data;

import java.util.ArrayList;
import java.util.List;

import ash.fdgb.qgt.R;
import flc.ast.bean.MyHeadBean;

/**
 * The head models offered on the big-head tab and in the head editor, in one fixed order, so a
 * position picked on the tab is the same model in the editor.
 */
public class HeadBeanRepo {

    /**
     * A new list each call, all unselected, so a caller can mark one without changing another's.
     */
    public static List<MyHeadBean> getHeadList() {
        // This order is the list position callers pass around, e.g. position 0 is aa01. Reordering
        // changes which model a given position means.
        int[] heads = {R.drawable.aa01, R.drawable.aa02, R.drawable.aa03, R.drawable.aa04, R.drawable.aa05, R.drawable.aa06,
                R.drawable.aa07, R.drawable.aa08, R.drawable.aa09, R.drawable.aa10, R.drawable.aa11, R.drawable.aa12};
        List<MyHeadBean> list = new ArrayList<>();
        for (int head : heads) {
            list.add(new MyHeadBean(head, false));
        }
        return list;
    }
}
