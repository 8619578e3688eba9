/*
 * Static holder for data shared between screens: student info, per-type mark lists, result and
 * subject lists, and the graph lists that the chart fragments read. Every list field has no
 * initializer, so each stays null until other code assigns it. Any reader that runs first, such as
 * a chart fragment's onCreateView, throws a NullPointerException. Being static, the fields live as
 * long as the process and are shared by every caller, with no synchronization around reads or
 * writes.
 */
package com.alsano.dhiraj.resocomni.saper;

import com.alsano.dhiraj.resocomni.model.S10Data;
import com.alsano.dhiraj.resocomni.model.S1Data;
import com.alsano.dhiraj.resocomni.model.S2Data;
import com.alsano.dhiraj.resocomni.model.S3Data;
import com.alsano.dhiraj.resocomni.model.S4Data;
import com.alsano.dhiraj.resocomni.model.S5Data;
import com.alsano.dhiraj.resocomni.model.S6Data;
import com.alsano.dhiraj.resocomni.model.S7Data;
import com.alsano.dhiraj.resocomni.model.S8Data;
import com.alsano.dhiraj.resocomni.model.S9Data;
import com.alsano.dhiraj.resocomni.model.TotalMarksData;

import java.util.ArrayList;

public class GlobalFields {

    public static boolean flag = true;

    public static ArrayList<S1Data> pccpS1ArrayList;
    public static ArrayList<S2Data> pccpS2ArrayList;
    public static ArrayList<S3Data> pccpS3ArrayList;
    public static ArrayList<S4Data> pccpS4ArrayList;
    public static ArrayList<S5Data> pccpS5ArrayList;
    public static ArrayList<S6Data> pccpS6ArrayList;
    public static ArrayList<S7Data> pccpS7ArrayList;
    public static ArrayList<S8Data> pccpS8ArrayList;
    public static ArrayList<S9Data> pccpS9ArrayList;
    public static ArrayList<S10Data> pccpS10ArrayList;
    public static StudentInfo STUDENT_INFO;
    public static ArrayList<TotalMarksData> pccpTotalArrayList;
    public static ArrayList<ResultData> resultDataArrayList;
    public static ArrayList<PhysicsData> physicsDataArrayList;
    public static ArrayList<ChemistryData> chemistryDataArrayList;
    public static ArrayList<MathAndBioData> mathAndBioDataArrayList;
    public static ArrayList<MathAndBioGraphData>mathAndBioGraphDataArrayList;
    public static ArrayList<PhysicsGraphData> physicsGraphDataArrayList;
    /**
     * Both chemistry fragments read this list. Each entry's position becomes its x position on the
     * chart.
     */
    public static ArrayList<ChemistryGraphData> chemistryGraphDataArrayList;
    /**
     * CombinePercentageFragment reads this list. Entry order sets both the x order and the label
     * order on its chart.
     */
    public static ArrayList<CombineGraphData> combineGraphDataArrayList;
    public static ArrayList<TotalGraphData> totalGraphDataArrayList;

}
