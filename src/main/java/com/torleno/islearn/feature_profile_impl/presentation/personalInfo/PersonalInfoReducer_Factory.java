/*
 * Supplies a new PersonalInfoReducer on each get. The reducer takes no dependencies, so create
 * returns one shared factory that the holder class builds lazily on first use.
 */
package com.torleno.islearn.feature_profile_impl.presentation.personalInfo;

import dagger.internal.Factory;

public final class PersonalInfoReducer_Factory implements Factory<PersonalInfoReducer> {
  @Override
  public PersonalInfoReducer get() {
    return newInstance();
  }

  public static PersonalInfoReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonalInfoReducer newInstance() {
    return new PersonalInfoReducer();
  }

  private static final class InstanceHolder {
    private static final PersonalInfoReducer_Factory INSTANCE = new PersonalInfoReducer_Factory();
  }
}
