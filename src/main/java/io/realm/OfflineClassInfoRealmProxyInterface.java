package io.realm;

/**
 * Field accessors that proxies implement for a model with many fields; the setters write to the
 * backing row.
 */
public interface OfflineClassInfoRealmProxyInterface {
    public void A0(int value);
    public void B0(java.lang.String value);
    public java.lang.String D();
    public void D0(java.lang.String value);
    public int E0();
    public java.lang.String F0();
    public void G0(java.lang.String value);
    public boolean J();
    public void J0(java.lang.String value);
    public void K(java.lang.String value);
    public java.lang.String K0();
    public java.lang.String L();
    public void L0(int value);
    public void M0(java.lang.String value);
    public void O(java.lang.String value);
    public java.lang.String O0();
    public void P0(int value);
    public void Q0(java.lang.String value);
    public int R0();
    public void S0(java.lang.String value);
    public void T(boolean value);
    public int T0();
    public java.lang.String U0();
    public java.lang.String V();
    public java.lang.String W();
    public void W0(java.lang.String value);
    public java.lang.String X();
    public void X0(java.lang.String value);
    public java.lang.String Y();
    public void Y0(java.lang.String value);
    public void Z(java.lang.String value);
    public int a1();
    public void b0(java.lang.String value);
    public int c1();
    public boolean d1();
    public void e0(java.lang.String value);
    public void f0(boolean value);
    public void f1(boolean value);
    public void g0(java.lang.String value);
    public void g1(java.lang.String value);
    public void h0(java.lang.String value);
    public java.lang.String h1();
    public void i0(int value);
    public java.lang.String i1();
    public java.lang.String j0();
    public int j1();
    public java.lang.String k0();
    public java.lang.String l();
    public void l0(boolean value);
    public boolean l1();
    public java.lang.String m();
    public void m0(java.lang.String value);
    public void n1(boolean value);
    public void o(java.lang.String value);
    public java.lang.String o0();
    public java.lang.String p0();
    public java.lang.String r0();
    /**
     * Named accessors for the fields class_id, description and user_id.
     */
    public int realmGet$class_id();
    public java.lang.String realmGet$description();
    public java.lang.String realmGet$user_id();
    public void realmSet$description(java.lang.String value);
    public void realmSet$user_id(java.lang.String value);
    public boolean t0();
    public void u(int value);
    public boolean u0();
    public void v0(int value);
    public java.lang.String w0();
    public void x0(int value);
    public void y0(java.lang.String value);
    public java.lang.String z0();
  }
