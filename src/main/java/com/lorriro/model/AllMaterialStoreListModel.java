/*
 * Holds one store-list result, made up of a status code, a message, three permission integers, a
 * list of stores (DataBean) and a list of id–name pairs (ClassDataBean). Every value is set and
 * read through plain accessors with no checks. The list getters return the stored references, so
 * edits to a returned list show up here, and both lists stay null until their setters run.
 */
package com.lorriro.model;

import java.util.List;

public class AllMaterialStoreListModel{

    /**
     * can_create starts at -1 instead of the default 0, so a reader can tell a value that was
     * never set (-1) from one set to 0. can_edit and can_remove have no such marker and read 0 in
     * both cases.
     */
    private int can_create = -1;
    private int can_edit;
    private int can_remove;
    private String msg;
    private int status;
    /**
     * data and classData are separate lists, and nothing in this class joins their entries. A
     * DataBean's class_id and a ClassDataBean's id are both plain ints.
     */
    private List<DataBean> data;
    private List<ClassDataBean> classData;

    public int getCan_create() {
        return can_create;
    }

    public int getCan_edit() {
        return can_edit;
    }

    public int getCan_remove() {
        return can_remove;
    }

    public List<ClassDataBean> getClassData() {
        return classData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Overwrites the -1 starting value. After this, the only way back to the never-set reading is
     * to pass -1 again.
     */
    public void setCan_create(int can_create) {
        this.can_create = can_create;
    }

    public void setCan_edit(int can_edit) {
        this.can_edit = can_edit;
    }

    public void setCan_remove(int can_remove) {
        this.can_remove = can_remove;
    }

    public void setClassData(List<ClassDataBean> classData) {
        this.classData = classData;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * One store row. Ids and access flags (store_id, user_id, class_id, upload_access,
     * can_upload_material) are ints that read 0 until set, while file_count, free_count and
     * premium_count are Strings, so "12" must be parsed to 12 before any arithmetic. No equals is
     * declared, so rows compare by identity.
     */
    public static class DataBean {

        private int store_id;
        private int user_id;
        private String classroom_name;
        private String file_count;
        private String is_active;
        private String on_create;
        private String on_update;
        private int class_id;
        private String store_name;
        private String free_count;
        private String premium_count;
        private int upload_access;
        private int can_upload_material;
        private String create_by;

        public int getCan_upload_material() {
            return can_upload_material;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClassroom_name() {
            return classroom_name;
        }

        public String getCreate_by() {
            return create_by;
        }

        public String getFile_count() {
            return file_count;
        }

        public String getFree_count() {
            return free_count;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getOn_create() {
            return on_create;
        }

        public String getOn_update() {
            return on_update;
        }

        public String getPremium_count() {
            return premium_count;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getUpload_access() {
            return upload_access;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setCan_upload_material(int can_upload_material) {
            this.can_upload_material = can_upload_material;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public void setClassroom_name(String classroom_name) {
            this.classroom_name = classroom_name;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public void setFile_count(String file_count) {
            this.file_count = file_count;
        }

        public void setFree_count(String free_count) {
            this.free_count = free_count;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public void setOn_create(String on_create) {
            this.on_create = on_create;
        }

        public void setOn_update(String on_update) {
            this.on_update = on_update;
        }

        public void setPremium_count(String premium_count) {
            this.premium_count = premium_count;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setUpload_access(int upload_access) {
            this.upload_access = upload_access;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * A minimal id–name pair where id reads 0 and name reads null until set. It declares no equals
     * or hashCode, so two instances with the same id are distinct entries in lists and sets.
     */
    public static class ClassDataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
