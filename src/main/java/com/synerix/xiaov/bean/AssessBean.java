/*
 * Serializable data holder for an assessment result: four int counters, one StandardBean with
 * three more int counters, and a list of GradeBean entries that each pair two ints with a numName
 * string. Every value goes in and out through plain getters and setters with no checks, so any
 * range rules belong to the code that fills the object. The snake_case field names are kept as
 * they stand, and the accessor names follow them.
 */
package com.synerix.xiaov.bean;

import java.io.Serializable;
import java.util.List;

public class AssessBean implements Serializable {

    private int notask;
    private int nostage;
    private int task_day_num;
    private int task_stage;
    private StandardBean standard;
    /**
     * Stays null until setGrade is called, and setGrade keeps the caller's own list rather than a
     * copy, so later changes to that list show through getGrade.
     */
    private List<GradeBean> grade;

    public int getNotask() {
        return notask;
    }

    public void setNotask(int notask) {
        this.notask = notask;
    }

    public int getNostage() {
        return nostage;
    }

    public void setNostage(int nostage) {
        this.nostage = nostage;
    }

    public int getTask_day_num() {
        return task_day_num;
    }

    public void setTask_day_num(int task_day_num) {
        this.task_day_num = task_day_num;
    }

    public int getTask_stage() {
        return task_stage;
    }

    public void setTask_stage(int task_stage) {
        this.task_stage = task_stage;
    }

    public StandardBean getStandard() {
        return standard;
    }

    public void setStandard(StandardBean standard) {
        this.standard = standard;
    }

    public List<GradeBean> getGrade() {
        return grade;
    }

    public void setGrade(List<GradeBean> grade) {
        this.grade = grade;
    }

    /**
     * Static nested, so it is serialized without any reference to an outer AssessBean; a new
     * instance has all three counters at 0.
     */
    public static class StandardBean  implements Serializable{

        private int day_num;
        private int stag_num;
        private int unfinished;

        public int getDay_num() {
            return day_num;
        }

        public void setDay_num(int day_num) {
            this.day_num = day_num;
        }

        public int getStag_num() {
            return stag_num;
        }

        public void setStag_num(int stag_num) {
            this.stag_num = stag_num;
        }

        public int getUnfinished() {
            return unfinished;
        }

        public void setUnfinished(int unfinished) {
            this.unfinished = unfinished;
        }
    }

    public static class GradeBean  implements Serializable{

        private int num;
        private int grade;
        private String numName;

        public String getNumName() {
            return numName;
        }

        public void setNumName(String numName) {
            this.numName = numName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        @Override
        public String toString() {
            // numName is wrapped in single quotes, so a null name prints as 'null' inside them.
            return "GradeBean{" +
                    "num=" + num +
                    ", grade=" + grade +
                    ", numName='" + numName + '\'' +
                    '}';
        }
    }
}
