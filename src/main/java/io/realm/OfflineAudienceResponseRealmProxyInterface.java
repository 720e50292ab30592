package io.realm;

import app.model.OfflineClassroomResponse;
import app.model.SubjectResponse;

/**
 * Accessors for a model with string and int fields and two lists, one of SubjectResponse and one
 * of OfflineClassroomResponse.
 */
public interface OfflineAudienceResponseRealmProxyInterface {
    public void A1(java.lang.String value);
    public java.lang.String F1();
    public void F3(java.lang.String value);
    public void G(int value);
    public RealmList<SubjectResponse> H();
    public java.lang.String I();
    public void P(java.lang.String value);
    public java.lang.String V7();
    public void Z0(java.lang.String value);
    public int a();
    public int b();
    public java.lang.String b1();
    public void c(java.lang.String value);
    public void c3(java.lang.String value);
    public java.lang.String d();
    public void d0(java.lang.String value);
    public java.lang.String da();
    public void e(int value);
    public java.lang.String e1();
    public void e5(java.lang.String value);
    public void f(int value);
    public void f3(java.lang.String value);
    public java.lang.String f6();
    public void g(java.lang.String value);
    public java.lang.String h();
    public java.lang.String i4();
    public int j();
    public int k();
    public void k1(RealmList<OfflineClassroomResponse> value);
    public java.lang.String l4();
    public void l6(java.lang.String value);
    public java.lang.String l9();
    public java.lang.String m6();
    public void n(java.lang.String value);
    public int p();
    public java.lang.String q();
    public RealmList<OfflineClassroomResponse> r();
    public void s(int value);
    public void u1(java.lang.String value);
    public void x(int value);
    public void z(RealmList<SubjectResponse> value);
    public void z8(java.lang.String value);
  }
