package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates by this name: the data-binding compiler writes
 * it into every app that uses data binding. It hands each lookup to the app's own mapper, which
 * in turn brings in the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renlavel.gps.tracker.DataBinderMapperImpl());
  }
}
