package com.fasterxml.jackson.databind.annotation;

import com.fasterxml.jackson.databind.t;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Can be placed on types and on other annotation types. value defaults to t.class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface d {
    Class<? extends t> value() default t.class;
}
