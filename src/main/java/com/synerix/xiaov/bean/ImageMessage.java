/*
 * Message row with setters for every field but getters only for name, addtime, reason and type, so
 * id, is_read, oid, status and to_user_id can be written yet not read back through this class. Its
 * fields are those of MessageListBean.DataBean plus name. It extends ModelBean.
 */
package com.synerix.xiaov.bean;

/**
 * An unread message row.
 */
public class ImageMessage extends ModelBean {
    private String name;
    private long addtime;
    private int id;
    private int is_read;
    private int oid;
    private String reason;
    private int status;
    private int to_user_id;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo_user_id(int to_user_id) {
        this.to_user_id = to_user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
