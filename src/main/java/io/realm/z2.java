package io.realm;

/**
 * Field accessors the proxy y2 implements; the comments name the column each method reads or
 * writes.
 */
public interface z2 {

    // punch_time
    String R8();

    void T7(String value);

    // login_user_id
    String X6();

    void Z7(String value);

    // id
    Integer a();

    // institute_id
    String i();

    // user_unique_id
    void n4(String value);

    /**
     * user_unique_id
     */
    String o1();

    // institute_id
    void w(String value);

}
