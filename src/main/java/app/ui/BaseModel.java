package app.ui;

/**
 * 이것만으로는 생성할 수 없고
 * 이 클래스를 확장하는 형태로 사용해야 한다.
 */
public abstract class BaseModel {
}
