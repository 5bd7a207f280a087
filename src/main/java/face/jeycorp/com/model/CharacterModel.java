/*
 * Holds one character's data as public mutable fields with no methods or checks: three path
 * strings, a room number and integer indexes, which stay 0 and null until set.
 */
package face.jeycorp.com.model;

public class CharacterModel {

    public int index;
    public String full_path;
    public String path;
    public String gallery_path;
    public int room_number;
    public int bg_color_index;
    public int face_index;
    public int face_color_index;
    public int body_index;
    public int nose_index;
    public int mouth_index;
    public int eye_index;
    public int cheek_index;
    public int eyebrow_index;
    public int heir_color_index;
    public int hair_index;
    public int glasses_index;
    public int accessory_index;
    public int balloom_index;
    public int cheek_color_index;
}
