/*
 * Declares an empty interface with no methods; b_2 in this package implements it.
 */
package c.v.r.p.m;

public interface a_2 {}
