package com.lorriro.facultyLeaveManagementNew;
import android.view.*; import android.widget.*;
public final class Dump { public static String of(View v){StringBuilder b=new StringBuilder(); go(v,b,0); return b.toString();}
 static void go(View v,StringBuilder b,int d){ String id=""; try{ if(v.getId()>0) id=v.getResources().getResourceEntryName(v.getId());}catch(Exception e){}
  b.append("  ".repeat(d)).append(v.getClass().getSimpleName()).append(' ').append(id).append(v.getVisibility()==View.VISIBLE?"":" [hidden]"); if(v instanceof TextView) b.append(" '").append(((TextView)v).getText()).append("'"); b.append('\n');
  if(v instanceof ViewGroup) for(int i=0;i<((ViewGroup)v).getChildCount();i++) go(((ViewGroup)v).getChildAt(i),b,d+1);} }
