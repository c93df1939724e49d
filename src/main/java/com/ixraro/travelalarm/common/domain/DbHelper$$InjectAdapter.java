/*
 * Injects DbHelper's travelAlarmService and alarmManager fields through Dagger. attach looks up
 * both bindings by type key from the linker, getDependencies reports them as field dependencies,
 * and injectMembers copies each binding's current value into the target. attach must run before
 * the other two methods, because until then both binding fields are null.
 */
package com.ixraro.travelalarm.common.domain;

import com.ixraro.travelalarm.client.android.core.service.TravelAlarmService;
import com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DbHelper$$InjectAdapter extends Binding<DbHelper> implements MembersInjector<DbHelper> {
  private Binding<TravelAlarmService> travelAlarmService;
  private Binding<AlarmManager> alarmManager;

  public DbHelper$$InjectAdapter() {
    // A null provide key with a members key means this binding only fills fields of existing
    // DbHelper instances and never constructs one; false marks it as not a singleton.
    super(null, "members/com.ixraro.travelalarm.common.domain.DbHelper", false, DbHelper.class);
  }
  @Override
  public void attach(Linker linker) {
    travelAlarmService = (Binding<TravelAlarmService>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.TravelAlarmService", DbHelper.class);
    alarmManager = (Binding<AlarmManager>) linker.requestBinding("com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManager", DbHelper.class);
  }
  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
    injectFieldsBindings.add(travelAlarmService);
    injectFieldsBindings.add(alarmManager);
  }
  @Override
  public void injectMembers(DbHelper object) {
    object.travelAlarmService = travelAlarmService.get();
    object.alarmManager = alarmManager.get();
  }
}
