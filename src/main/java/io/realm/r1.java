package io.realm;

/**
 * Field accessors of StandardResponse, as Realm's annotation processor generates them for the model and its
 * proxy (written from the methods the model implements).
 */
public interface r1 {
    int E();
    void V5(String standardName);
    void c0(int standardId);
    String p3();
    String r();
    void s0(String classrooms);
}
