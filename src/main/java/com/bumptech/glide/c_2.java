package com.bumptech.glide;

/**
 * The content server's addresses, on this machine, and the chapter fields that hold the
 * solutions, book and notes PDF addresses.
 */
public class c_2 {
    public static final String a = "http://localhost:8642/books";
    public static final String b_2 = "http://localhost:8642/chapters";
    public static final String g = "http://localhost:8642/apps";
    public static final String d_3 = "solutions";
    public static final String e = "book";
    public static final String f_2 = "notes";
}
