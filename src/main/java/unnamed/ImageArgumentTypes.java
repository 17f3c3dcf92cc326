/*
 * Maps an integer kind to a type reference, produced lazily when invoke is called. Most kinds name
 * a nullable or non-null class such as String, Boolean, Integer or an image or filesystem record.
 * A few build generic types with type arguments. The public constants hold one shared instance per
 * kind from 0 to 29, so callers pick a type by picking a constant instead of creating new
 * instances.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import expo.modules.filesystem.legacy.DeletingOptions;
import expo.modules.filesystem.legacy.MakeDirectoryOptions;
import expo.modules.filesystem.legacy.RelocatingOptions;
import expo.modules.image.enums.ContentFit;
import expo.modules.image.enums.Priority;
import expo.modules.image.records.CachePolicy;
import expo.modules.image.records.ContentPosition;
import expo.modules.image.records.DecodeFormat;
import expo.modules.image.records.ImageTransition;
import expo.modules.image.records.SourceMap;
import expo.modules.kotlin.sharedobjects.SharedRef;
import expo.modules.kotlin.types.EitherOfThree;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImageArgumentTypes implements NoArgFunction {
    /**
     * Fixed at construction; it is the only state, so invoke always returns an equal description
     * for a given instance.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        // Several kinds give the same type: 0, 4 and 28 all give nullable String, and 1, 5 and 6
        // all give nullable Boolean. They are still separate constants and must keep their
        // numbers.
        switch (this.kind) {
            case 0:
                return TypeRefs.nullableTypeOf(String.class);
            case 1:
                return TypeRefs.nullableTypeOf(Boolean.class);
            case 2:
                return TypeRefs.nullableTypeOf(Priority.class);
            case 3:
                return TypeRefs.nullableTypeOf(CachePolicy.class);
            case 4:
                return TypeRefs.nullableTypeOf(String.class);
            case 5:
                return TypeRefs.nullableTypeOf(Boolean.class);
            case 6:
                return TypeRefs.nullableTypeOf(Boolean.class);
            case 7:
                return TypeRefs.nullableTypeOf(DecodeFormat.class);
            // Builds EitherOfThree over a List of SourceMap, a SharedRef of Drawable and a
            // SharedRef of Bitmap, each an invariant projection, in that order. The factory is
            // used directly because TypeRefs offers no shortcut taking three arguments here.
            case 8: {
                TypeProjection[] sourceTypes = {
                        Projections.invariant(TypeRefs.typeOfArg(List.class,
                                Projections.invariant(TypeRefs.typeOf(SourceMap.class)))),
                        Projections.invariant(TypeRefs.typeOfArg(SharedRef.class,
                                Projections.invariant(TypeRefs.typeOf(Drawable.class)))),
                        Projections.invariant(TypeRefs.typeOfArg(SharedRef.class,
                                Projections.invariant(TypeRefs.typeOf(Bitmap.class))))};
                TypeRefFactory factory = TypeRefs.factory;
                return factory.createType(factory.classOf(EitherOfThree.class), ArrayViews.asList(sourceTypes), true);
            }
            case 9:
                return TypeRefs.nullableTypeOf(ContentFit.class);
            case 10:
                return TypeRefs.nullableTypeOf(ContentFit.class);
            case 11:
                return TypeRefs.nullableTypeOf(ContentPosition.class);
            case 12:
                return TypeRefs.nullableTypeOf(Integer.class);
            case 13:
                return TypeRefs.nullableTypeOf(ImageTransition.class);
            case 14:
                return TypeRefs.nullableTypeOf(Integer.class);
            // A nullable Map whose keys and values are both invariant String.
            case 15: {
                return TypeRefs.nullableTypeOfArgs(Map.class,
                        Projections.invariant(TypeRefs.typeOf(String.class)),
                        Projections.invariant(TypeRefs.typeOf(String.class)));
            }
            // A List of SourceMap built through the factory with a single-element argument list,
            // with the same final flag value as kind 8.
            case 16: {
                TypeProjection sourceMapType = Projections.invariant(TypeRefs.typeOf(SourceMap.class));
                TypeRefFactory factory = TypeRefs.factory;
                return factory.createType(factory.classOf(List.class), Collections.singletonList(sourceMapType), true);
            }
            // From here to kind 27 the types are non-null: String, DeletingOptions,
            // RelocatingOptions or MakeDirectoryOptions, depending on the kind.
            case 17:
                return TypeRefs.typeOf(String.class);
            case 18:
                return TypeRefs.typeOf(String.class);
            case 19:
                return TypeRefs.typeOf(String.class);
            case 20:
                return TypeRefs.typeOf(String.class);
            case 21:
                return TypeRefs.typeOf(String.class);
            case 22:
                return TypeRefs.typeOf(DeletingOptions.class);
            case 23:
                return TypeRefs.typeOf(RelocatingOptions.class);
            case 24:
                return TypeRefs.typeOf(RelocatingOptions.class);
            case 25:
                return TypeRefs.typeOf(String.class);
            case 26:
                return TypeRefs.typeOf(String.class);
            case 27:
                return TypeRefs.typeOf(MakeDirectoryOptions.class);
            case 28:
                return TypeRefs.nullableTypeOf(String.class);
            // Any kind outside 0–28 lands here, including TYPE_29 and any negative value, and
            // gives non-null String.
            default:
                return TypeRefs.typeOf(String.class);
        }
    }

    public ImageArgumentTypes(int kind) {
        this.kind = kind;
    }

    /**
     * The constants are listed in text order of their names, not by number, but each name's number
     * always equals the kind passed in.
     */
    public static final ImageArgumentTypes TYPE_0 = new ImageArgumentTypes(0);

    public static final ImageArgumentTypes TYPE_1 = new ImageArgumentTypes(1);

    public static final ImageArgumentTypes TYPE_10 = new ImageArgumentTypes(10);

    public static final ImageArgumentTypes TYPE_11 = new ImageArgumentTypes(11);

    public static final ImageArgumentTypes TYPE_12 = new ImageArgumentTypes(12);

    public static final ImageArgumentTypes TYPE_13 = new ImageArgumentTypes(13);

    public static final ImageArgumentTypes TYPE_14 = new ImageArgumentTypes(14);

    public static final ImageArgumentTypes TYPE_15 = new ImageArgumentTypes(15);

    public static final ImageArgumentTypes TYPE_16 = new ImageArgumentTypes(16);

    public static final ImageArgumentTypes TYPE_17 = new ImageArgumentTypes(17);

    public static final ImageArgumentTypes TYPE_18 = new ImageArgumentTypes(18);

    public static final ImageArgumentTypes TYPE_19 = new ImageArgumentTypes(19);

    public static final ImageArgumentTypes TYPE_2 = new ImageArgumentTypes(2);

    public static final ImageArgumentTypes TYPE_20 = new ImageArgumentTypes(20);

    public static final ImageArgumentTypes TYPE_21 = new ImageArgumentTypes(21);

    public static final ImageArgumentTypes TYPE_22 = new ImageArgumentTypes(22);

    public static final ImageArgumentTypes TYPE_23 = new ImageArgumentTypes(23);

    public static final ImageArgumentTypes TYPE_24 = new ImageArgumentTypes(24);

    public static final ImageArgumentTypes TYPE_25 = new ImageArgumentTypes(25);

    public static final ImageArgumentTypes TYPE_26 = new ImageArgumentTypes(26);

    public static final ImageArgumentTypes TYPE_27 = new ImageArgumentTypes(27);

    public static final ImageArgumentTypes TYPE_28 = new ImageArgumentTypes(28);

    public static final ImageArgumentTypes TYPE_29 = new ImageArgumentTypes(29);

    public static final ImageArgumentTypes TYPE_3 = new ImageArgumentTypes(3);

    public static final ImageArgumentTypes TYPE_4 = new ImageArgumentTypes(4);

    public static final ImageArgumentTypes TYPE_5 = new ImageArgumentTypes(5);

    public static final ImageArgumentTypes TYPE_6 = new ImageArgumentTypes(6);

    public static final ImageArgumentTypes TYPE_7 = new ImageArgumentTypes(7);

    public static final ImageArgumentTypes TYPE_8 = new ImageArgumentTypes(8);

    public static final ImageArgumentTypes TYPE_9 = new ImageArgumentTypes(9);
}
