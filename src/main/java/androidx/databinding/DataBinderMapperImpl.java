/*
 * Registers the app's generated mapper with the merged mapper, so binding lookups by layout reach
 * the app's own binding classes.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, which Android's build generates for each app: it
 * hands on to the app's own mapper (kr.privatra.ai.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kr.privatra.ai.DataBinderMapperImpl());
  }
}
