/*
 * Gives DataBindingUtil one mapper: the constructor registers the app package's own mapper, so
 * every layout lookup is answered through it.
 */
package androidx.databinding;

/**
 * The app-wide mapper DataBindingUtil loads by this name (the data-binding compiler writes it in a
 * normal build): it merges the app's own mapper, which knows activity_smart_study.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zennolor.healthyhousingsystem.DataBinderMapperImpl());
    }
}
