/*
 * Serializable model of an order's details: order-level ints (oid, num, service_time, pic, url,
 * writ) plus a list of AccountBean rows. Each row carries an account id and name, its own pic, url
 * and writ ints, a finished flag, the CommitTaskBean with that account's submitted result, and
 * LocalMedia items picked through the picture-selector library. DialogUtils.chooseAccount reads
 * getAccount and getId from these rows to fill its wheel and to report which id was chosen.
 */
package com.synerix.xiaov.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderInfoShowBean implements Serializable {
    private int oid;
    private int num;
    private int service_time;
    private int pic;
    private int url;
    private int writ;
    private List<AccountBean> accountList;

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getService_time() {
        return service_time;
    }

    public void setService_time(int service_time) {
        this.service_time = service_time;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    public int getWrit() {
        return writ;
    }

    public void setWrit(int writ) {
        this.writ = writ;
    }

    public List<AccountBean> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AccountBean> accountList) {
        this.accountList = accountList;
    }


    /**
     * commitTaskBean and selectList have package access, so other classes in this package can
     * reach them without going through the accessors.
     */
    public static class AccountBean implements Serializable{
        CommitTaskBean commitTaskBean;
        private int id;
        private String account;
        private int pic;
        private int url;
        private int writ;
        private boolean isFinish;

        @Override
        public String toString() {
            // Nests the toString output of selectList and commitTaskBean; commitTaskBean prints as
            // null until it is set.
            return "AccountBean{" +
                    "id=" + id +
                    ", account='" + account + '\'' +
                    ", pic=" + pic +
                    ", url=" + url +
                    ", writ=" + writ +
                    ", isFinish=" + isFinish +
                    ", selectList=" + selectList +
                    ", commitTaskBean=" + commitTaskBean +
                    '}';
        }

        /**
         * Boolean property exposed as isFinish and setFinish over the field isFinish; it is false
         * until setFinish(true) is called.
         */
        public boolean isFinish() {
            return isFinish;
        }

        public void setFinish(boolean finish) {
            isFinish = finish;
        }

        public CommitTaskBean getCommitTaskBean() {
            return commitTaskBean;
        }

        public void setCommitTaskBean(CommitTaskBean commitTaskBean) {
            this.commitTaskBean = commitTaskBean;
        }

        /**
         * Starts as an empty ArrayList, so getSelectList returns a usable list unless
         * setSelectList stores null; the setter keeps the caller's list rather than copying it.
         */
        List<LocalMedia>selectList = new ArrayList<>();

        public List<LocalMedia> getSelectList() {
            return selectList;
        }

        public void setSelectList(List<LocalMedia> selectList) {
            this.selectList = selectList;
        }



        public int getPic() {
            return pic;
        }

        public void setPic(int pic) {
            this.pic = pic;
        }

        public int getUrl() {
            return url;
        }

        public void setUrl(int url) {
            this.url = url;
        }

        public int getWrit() {
            return writ;
        }

        public void setWrit(int writ) {
            this.writ = writ;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
