/*
 * Holds one exam question and its options as read from the server. Apart from OptionBean.choose,
 * which is the only setter, a question stays as it was read, so the user's picks are stored on the
 * same option objects.
 */
package com.synerix.xiaov.bean;

import java.util.List;

/**
 * One exam question; type 2 allows several options, any other type one.
 */
public class QuestionBean {

    private int id;
    private String title;
    private int type;
    private List<OptionBean> option;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    /**
     * An answer option; choose is set on the device when the user picks it.
     */
    public static class OptionBean {

        /**
         * key is what subExam's answer lists, comma separated, for each chosen option; name is the
         * text shown to the user.
         */
        private String key;
        private String name;
        private boolean choose;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
