/*
 * Supplies the int codes that fill an IZenviVikDiagnosticData record: destination and trace flags,
 * fault states, upload-path modes, device and diagnostic types, and DTCs grouped under module-name
 * comments. The class has no state and no methods. Each field is a compile-time constant, so code
 * that reads one keeps the old value until that code is itself recompiled. All three destination
 * bits together give 0x111. In the upload modes 0 to 3, bit 0 means the file is deleted and bit 1
 * means only the path is uploaded, so 3 does both.
 */
package com.fenvevia.zenvivik.acquisitionservice;

/**
 * Int values for the IZenviVikDiagnosticData fields. Destination bits are combined with | and tested
 * with &. For example, NEED_APR | NEED_SECRETCODE gives 0x101. NEED_TRACE shares the value 1 with
 * NEED_APR, but it goes in the separate trace field, not in the destination mask.
 */
public class ZenviVikDiagnosticClientConstants {
    /*数据去向掩码*/
    /*是否需要APR 1: 需要， 0: 不需要*/
    public static final int NEED_APR = 0x00000001;
    /*是否需要管理系统*/
    public static final int NEED_MANAGEMENT_SYSTEM = 0x00000010;
    /*是否需要秘钥码*/
    public static final int NEED_SECRETCODE = 0x00000100;

    /*是否需要回传Crash trace 1需要，0不需要*/
    public static final int NEED_TRACE = 0x00000001;

    /*模块名：MCU*/
    public static final int DTC_MCU_AMPLIFIER_TYPE_STATUS_DETECT = 0x04000001;   /* MCU功放类型*/
    /**
     * One above DTC_MCU_AMPLIFIER_TYPE_STATUS_DETECT; the MCU codes count up from 0x04000001, and
     * no two of them share a value.
     */
    public static final int DTC_MCU_REBOOT_REASON_DETECT = 0x04000002;           /* MCU上一次复位原因*/
    /**
     * 0x4000003 is the same int as 0x04000003, because the dropped leading zero does not change
     * the value, so this continues the MCU run.
     */
    public static final int DTC_MCU_REBOOT_TIME_DETECT=0x4000003;               /* MCU重启时间*/
    /**
     * Next in the MCU run at 0x04000004, written with seven hex digits like the line above.
     */
    public static final int DTC_MCU_REBOOT_QCOM_REASON_DETECT=0x4000004;        /* MCU重启Qcom原因*/
    /**
     * 0x4000005 is skipped here because it is DTC_CAN_NETWORK_CONNECT_STATUS_DETECT further down,
     * so a new code in this run must not take that value.
     */
    public static final int DTC_MCU_DSP_WORK_STATUS_DETECT=0x4000006;           /* MCU DSP工作状态*/
    /**
     * Listed under MCU, but its upper part is 0x08 rather than 0x04, so it is outside the
     * 0x040000xx run; no other constant here uses 0x08000001.
     */
    public static final int DTC_MCU_UPGRADE_FAIL_TIME_REASON_DETECT=0x8000001;  /*MCU 升级失败原因*/

    /*模块名：Camera*/
    public static final int DTC_CAMERA_SINGLE_STATUS_DETECT = 0x2000001;        /* 相机状态*/
    /**
     * Second camera code, 0x02000002, one above DTC_CAMERA_SINGLE_STATUS_DETECT.
     */
    public static final int DTC_CAMERA_DVR_RECORD_STATUS_DETECT=0x2000002;      /* dvr/行车记录状态*/
    /**
     * Third camera code, 0x02000003; the trailing comment ties it to an on/off function state.
     */
    public static final int DTC_CAMERA_AEB_ON=0x2000003;                        /* AEB功能ON/OFF*/

    /*模块名：Config*/
    public static final int DTC_CONFIG_WORDS_STATUS_DETECT=0x3000001;           /* 配置字状态*/
    /**
     * Second code in the 0x030000xx config run, one above DTC_CONFIG_WORDS_STATUS_DETECT, although
     * its name leaves out CONFIG.
     */
    public static final int DTC_SELF_STUDY_STATUS_DETECT=0x3000002;             /* 自学习状态*/

    /* 模块名：PERFORMANCE*/
    public static final int DTC_PERFORMANCE_DETECT = 0x01000001;
    /**
     * The performance codes run from 0x01000001 to 0x01000008 with no gaps and no repeats, so a
     * new one would take 0x01000009.
     */
    public static final int DTC_SPARE_BATTERY_DETECT = 0x01000002;
    public static final int DTC_SF_BLACK_SCREEN_DETECT = 0x01000003;
    public static final int DTC_CPU_FREQ_DOWN_DETECT = 0x01000004;
    public static final int DTC_FREEZE_SCREEN_DETECT = 0x01000005;
    /**
     * The three PERFORMANCE_ABNORMAL codes take 0x01000006 to 0x01000008 and follow the five
     * _DETECT codes in value.
     */
    public static final int DTC_PERFORMANCE_ABNORMAL_CPU_OVER_THRESHHOLD = 0x01000006;
    public static final int DTC_PERFORMANCE_ABNORMAL_KEY_ANR = 0x01000007;
    public static final int DTC_PERFORMANCE_ABNORMAL_LAUNCH_TIMEOUT = 0x01000008;

    /*模块名：Key*/
    public static final int DTC_VIN_FORMAT_ERROR = 0x9AC500;
    /**
     * The key codes step by 0x100 rather than by one: 0x9AC100 to 0x9AC600 here, with 0x9AC700 and
     * 0x9AC800 taken by the IMSI and GPS codes below.
     */
    public static final int DTC_VIN_BOUND_BY_KEY = 0x9AC300;
    public static final int DTC_KEY_FORMAT_ERROR = 0x9AC600;
    public static final int DTC_KEY_BOUND_BY_VIN = 0x9AC400;

    /**
     * This is the lowest code of the 0x9ACx00 block. The key codes are declared out of numeric
     * order, so check the values rather than the positions when adding one.
     */
    public static final int DTC_SECREET_KEY_NOTFOUND = 0x9AC100;
    public static final int DTC_SECREET_KEY_BLACKLIST = 0x9AC200;  //黑名单

    /**
     * 0x6000015 fills the slot between DTC_GPU_TYPE (0x6000014) and DTC_DATA_MONITOR_TYPE
     * (0x6000016) in the 0x060000xx run of module-type codes below.
     */
    public static final int DTC_PT_CHECK_TYPE = 0x6000015;

    /*模块名：InternetReg*/
    public static final int DTC_INTERNET_REG = 0x9AB700;

    /*模块名：DataConfiguration*/
    public static final int DTC_DATA_CONFIGURATION = 0x9ABC00;

    /*模块名：GPS*/
    public static final int DTC_GPS_DATA_GET = 0x9AC800;
    /**
     * Unlike DTC_GPS_DATA_GET in the 0x9ACx00 block, this one continues the network codes further
     * down: 0xC24787, 0xC24887 and 0xC24987, then this 0xC24A87.
     */
    public static final int DTC_GPS_COMM =  0xC24A87;  /* GPS Comm通信*/

    /*模块名：IMSI_Bound*/
    public static final int DTC_IMSI_BOUND = 0x9AC700;

    /*模块名:WIFI_BT*/
    public static final int DTC_WIFI_DRIVER_LOAD = 0x9F2500;
    /**
     * One above DTC_WIFI_DRIVER_LOAD; 0x9F2502 to 0x9F2506 are taken by the OMS, DMS and IMS chip
     * and video codes below.
     */
    public static final int DTC_BT_DRIVER_LOAD = 0x9F2501;
    /**
     * The combined WIFI_BT code sits at 0xAE7507, apart from the 0x9F25xx driver-load values above
     * it.
     */
    public static final int DTC_WIFI_BT_DRIVER_LOAD = 0xAE7507;

    /*模块名:Central_Contral_Backlight*/
    public static final int DTC_CENTRAL_CONTRAL_BACKLIGHT = 0x9F2E00;
    /*模块名:Central_Contral_Deserial*/
    public static final int DTC_CENTRAL_CONTRAL_DESERIAL = 0x9F2F00;
    /*模块名:Central_Contral_Communication*/
    public static final int DTC_CENTRAL_CONTRAL_COMMUNICATION = 0xAE9400;

    /*模块名:Central_Contral_Video_Signal_Comm*/
    public static final int DTC_CENTRAL_CONTRAL_VIDEO_SINGAL_COMM = 0xC2DB87; /*中控视频信号通信*/

    /*模块名:Copilot_Screen_Deserial*/
    public static final int DTC_COPILOT_SCREEN_DESERIAL = 0x9F3800;

    /*模块名:Copilot_Screen_Backlight*/
    public static final int DTC_COPILOT_SCREEN_BACKLIGHT = 0x9F3900;

    /*模块名:Multimedia_Host_Passenger_Touch_Comm*/
    public static final int DTC_MULTIMEDIA_HOST_PASSENGER_TOUCH_COMM = 0xC2DD87;/*副驾多媒体触摸通信*/

    /*模块名:Passenger_Touch_Comm*/
    public static final int DTC_PASSENGER_TOUCH_COMM = 0xC2DC87;/*副驾触摸通信*/

    /*模块名:IMS_Chip_Comm*/
    //IMS芯片通信
    public static final int DTC_IMS_CHIP_COMMUNICATION = 0x9F2504;
    /*模块名:OMS_Chip_Comm*/
    //OMS芯片通信
    public static final int DTC_OMS_CHIP_COMMUNICATION = 0x9F2502;

    /*模块名:IMS_Video_Comm*/
    //IMS视频通信
    public static final int DTC_IMS_VIDEO_COMMUNICATION = 0x9F2505;
    /*模块名:OMS_Video_Comm*/
    //OMS视频通信
    public static final int DTC_OMS_VIDEO_COMMUNICATION = 0x9F2506;

    /*模块名:DMS_Chip_Comm*/
    //DMS芯片通信
    public static final int DTC_DMS_CHIP_COMMUNICATION = 0x9F2503;

    /*DMS_Chip_Circuit*/
    public static final int DTC_DMS_CHIP_CIRCUIT = 0xAE9A00;   //DMS芯片电路

    /*Video_Input_Circuit视频输入电路*/
    public static final int DTC_VIDEO_INPUT_CIRCUIT = 0xAE9500;   //视频输入电路

    /*DVR_96716_Video_Comm*/
    public static final int DTC_DVR_96716_VIDEO_COMMUNICATION = 0xAE9500;   //DVR芯片与视频通信

    /*Panoramic_Chip_Circuit全景芯片电路*/
    public static final int DTC_PANORAMIC_CHIP_CIRCUIT = 0xAE9600;   //全景传输芯片电路

    /*Panoramic_Image_Calibration全景镜像校准*/
    public static final int DTC_PANORAMIC_IMAGE_CALIBRATION = 0x9F428F;

    /*Reverse_Image_Calibration倒车影像校准*/
    public static final int DTC_REVERSE_IMAGE_CALIBRATION = 0x9F429F;

    /*GPS_ANTENNA_INTERFERENCE*/
    public static final int DTC_GPS_ANTENNA_INTERFERENCE = 0xAE8A00;   //GPS天线干扰

    /*Panoramic_Video_Circuit全景视频电路*/
    public static final int DTC_PANORAMIC_VIDEO_CIRCUIT = 0xAE9B00;   //全景视频输入电路

    /*U_Disk_Comm_U盘通信*/
    public static final int DTC_U_DISK_COMMUNICATION = 0xAE9700;   //U盘通信

    /**
     * The internal, external and DMS camera inputs step by 0x100 from 0xAE7A00 to 0xAE7C00, and
     * DTC_USB_HUB takes the slot just below them at 0xAE7900.
     */
    public static final int DTC_IN_CAMERA_INPUT = 0xAE7A00;   //内置摄像头输入
    public static final int DTC_OUT_CAMERA_INPUT = 0xAE7B00;   //外置摄像头输入
    public static final int DTC_DMS_CAMERA_INPUT = 0xAE7C00;   //DMS摄像头输入
    public static final int DTC_USB_HUB = 0xAE7900;   //USB HUB

    /*Gyroscope_Sensor_Communication陀螺仪传感器通信*/
    public static final int DTC_GYROSCOPE_SENSOR_COMMUNICATION = 0xAE9300;   //陀螺仪传感器通信

    /*MAX96712_Communication*/
    public static final int DTC_MAX96712_COMMUNICATION = 0xAE9600;   //max96712通信

    /*Security_Chip_Communication安全芯片通信*/
    public static final int DTC_SECURITY_CHIP_COMMUNICATION = 0xAE8D00;   //安全芯片通信

    /*Instrument_Display_Communication仪表显示通信*/
    public static final int DTC_INSTRUMENT_DISPLAY_COMMUNICATION = 0xAE8B00;   //仪表显示通信

    /*Tachograph_Chip_Circuit行车记录仪芯片电路*/
    public static final int DTC_TACHOGRAPH_CHIP_CIRCUIT = 0xAE8C00;

    /*Front_Camera_Input前摄摄像头输入*/
    public static final int DTC_FRONT_CAMERA_INPUT = 0xAF4E09;   //前摄摄像头输入

    /*Right_Camera_Input右摄摄像头输入*/
    public static final int DTC_RIGHT_CAMERA_INPUT = 0xAF5109;   //右摄摄像头输入

    /*Left_Camera_Input左摄摄像头输入*/
    public static final int DTC_LEFT_CAMERA_INPUT = 0xAF5009;   //左摄摄像头输入

    /*Rear_Camera_Input后摄摄像头输入*/
    public static final int DTC_REAR_CAMERA_INPUT = 0xAF4F09;   //后摄摄像头输入
    /*Karaoke_Song_Communication卡拉OK唱歌通信*/
    public static final int DTC_KARAOKE_SONG_COMMUNICATION = 0xAE9800;

    /*Antenna_Circuit_Communication天线电路通信*/
    public static final int DTC_ANTENNA_CIRCUIT_COMMUNICATION = 0xAE9900;

    /*芯片通信*/
    public static final int DTC_4G_CHIP_COMMUNICATION = 0xC19280;
    /**
     * Continues the run started by DTC_4G_CHIP_COMMUNICATION, stepping by 0x100 from 0xC19280 up
     * to 0xC19680 over the next four lines, each value ending in 0x80.
     */
    public static final int DTC_G_SENSOR_COMMUNICATION = 0xC19380;
    public static final int DTC_TI954_CHIP_COMMUNICATION = 0xC19480;
    public static final int DTC_TI964_CHIP_COMMUNICATION = 0xC19580;
    public static final int DTC_ADV7282_CHIP_COMMUNICATION = 0xC19680;
    /**
     * From here the chip codes end in 0x87 instead of 0x80 and no longer step evenly: 0xC1E487,
     * 0xC1F387, 0xC22787.
     */
    public static final int DTC_GYRO_ACC_SENSOR_COMMUNICATION = 0xC1E487;
    public static final int DTC_DISPLAY_COMMUNICATION = 0xC1F387;
    /**
     * Highest of the chip codes at 0xC22787, below the 0xC247xx network codes further down.
     */
    public static final int DTC_TI936_CHIP_COMMUNICATION = 0xC22787;

    /*模块名:AVB(Audio_Video_Bridging）*/
    //AVB（音频与视频桥接）
    public static final int DTC_AVB_TYPE = 0x6000010;
    /*模块名:Ethernet*/
    //以太网
    public static final int DTC_ETHERNET_TYPE = 0x600000A;   //以太网

    /*模块名:PMIC（Power_Management_Chip）*/
    //电源管理芯片
    public static final int DTC_PMIC_TYPE = 0x6000006;   //电源管理芯片

    /*模块名:WLAN（Wireless_Local_Area_Networks)*/
    //无线局域网
    public static final int DTC_WLAN_TYPE = 0x6000007;   //无线局域网络

    /*模块名:UFS(Universal_Flash_Storage)*/
    //通用闪存存储
    public static final int DTC_UFS_TYPE = 0x6000005;   //通用闪存存储

    /*模块名:SPI(Serial Peripheral Interface)*/
    //串行外设设备
    public static final int DTC_SPI_TYPE = 0x6000004;   //串行外设接口

    /*模块名:HardWareInfo(Communication Status)*/
    //硬件通信状态
    public static final int DTC_HARDWARE_VERSION_STATUS_DETECT  = 0x6000001;   //硬件版本
    /**
     * The hardware-info codes take 0x06000001 to 0x06000003, which starts the 0x060000xx run; the
     * module types in this class fill that run up to 0x06000018 with no repeats.
     */
    public static final int DTC_HARDWARE_GPS_STATUS_DETECT  = 0x6000002;   //GPS状态
    public static final int DTC_HARDWARE_FLASH_LIFE_TIME_STATUS_DETECT  = 0x6000003;   //Flash寿命

    /*模块名:Bluetooth*/
    //蓝牙
    public static final int DTC_BT_TYPE = 0x6000008;   //蓝牙

    /*模块名:USB*/
    public static final int DTC_USB_TYPE = 0x6000009;

    /*模块名:Carplay*/
    public static final int DTC_CARPLAY_TYPE = 0x600000B;   //Carplay

    /*模块名:Kernel_Deadlock*/
    //内核死锁
    public static final int DTC_KERNEL_DEADLOCK_TYPE = 0x600000F;   //内核死锁

    /*模块名:Fastboot Unlock*/
    public static final int DTC_FASTBOOT_UNCLOCK_TYPE = 0x6000011;

    /*模块名:Thermal*/
    //热信息
    public static final int DTC_THERMAL_TYPE = 0x6000012;   //热信息

    /*模块名:Sensor gyro*/
    //陀螺仪数据
    public static final int DTC_SENSOR_GYRO_TYPE = 0x6000013;   //陀螺仪数据

    /*模块名:GPU*/
    public static final int DTC_GPU_TYPE = 0x6000014;   //GPU

    /*模块名:Sensor acc*/
    public static final int DTC_SENSOR_ACC_TYPE = 0x600000E;   //加速器数据

    /*模块名:Touch Panel*/
    //触摸面板
    public static final int DTC_TP_TYPE = 0x600000D;   //触摸面板

    /*模块名:Display*/
    //显示
    public static final int DTC_DISPLAY_TYPE = 0x600000C;   //显示

    /*模块名:Data monitor*/
    //数据监控
    public static final int DTC_DATA_MONITOR_TYPE = 0x6000016;   //数据监控

    /*模块名:Power Type*/
    public static final int DTC_POWER_TYPE = 0x6000017;   //电源

    /*模块名:On/Off time*/
    public static final int DTC_ON_OFF_TIME_TYPE = 0x6000018;   //Power On/OFF time

    /*模块名:AUDIO_A2B*/
    public static final int DTC_AUDIO_A2B_STATUS_DETECT = 0x05000004;

    /*模块名:AUDIO_PA*/
    public static final int DTC_AUDIO_PA_STATUS_DETECT = 0x05000003;

    /*模块名:AUDIO_AMPLIFIER*/
    public static final int DTC_AUDIO_AMPLIFIER_TYPE_STATUS_DETECT = 0x05000001;

    /*模块名:AUDIO_SPEAK_CONFIG*/
    public static final int DTC_AUDIO_SPEAK_CONFIG_STATUS_DETECT = 0x05000002;

    /*模块名:AUDIO_DSP*/
    public static final int DTC_AUDIO_DSP_STATUS_DETECT = 0x05000005;

    /*模块名:AUDIO_PA_HANDSHAKE*/
    public static final int DTC_AUDIO_PA_HANDSHAKE_STATUS_DETECT = 0x05000006;

    /*模块名:AUDIO_PAD_INIT*/
    public static final int DTC_AUDIO_PAD_INIT_STATUS_DETECT = 0x05000007;

    /*模块名:AUDIO_ADSP_ABNORMAL_MONITOR*/
    public static final int DTC_AUDIO_ADSP_ABNORMAL_MONITOR_DETECT = 0x05000008;

    /*模块名：GPS_Antenna_Access*/
    public static final int DTC_GPS_ANTENNA_ACCESS = 0xAE8900;//  GPS 天线接入

    /*模块名：CAN_Network_Connect_Status_Detect*/
    public static final int DTC_CAN_NETWORK_CONNECT_STATUS_DETECT = 0x4000005;

    /*模块名：CAN_Data_Collect_Server_Status_Detect*/
    public static final int DTC_CAN_DATA_COLLECT_SERVER_STATUS_DETECT = 0x7000006;

    /*cloud service*/
    /***get cloud service information result*/
    public static final int DTC_CLOUD_SERVICE_INFORMATION_STATUS_DETECT = 0x7000001;

    /**
     * The cloud-service codes fill 0x07000001 to 0x07000005 but are declared out of order:
     * 0x7000001, 0x7000003, 0x7000005, 0x7000004, 0x7000002.
     */
    public static final int DTC_GET_CONFIG_TABLE_STATUS_DETECT = 0x7000003;
    public static final int DTC_SEND_DIAGNOASTIC_DATA_TO_MCU_STATUS_DETECT = 0x7000005;
    public static final int DTC_UPLOAD_DIAGNOASTIC_DATA_STATUS_DETECT = 0x7000004;
    /**
     * 0x7000002 completes the cloud block. 0x7000006 is DTC_CAN_DATA_COLLECT_SERVER_STATUS_DETECT
     * above, and the protocol codes continue from 0x7000007.
     */
    public static final int DTC_NATIONAL_STANDARD_LOGIN_STATUS_DETECT = 0x7000002;
    /*模块名：Protocol_Network_Status_Detect*/
    public static final int DTC_PROTOCOL_NETWORK_STATUS_DETECT = 0x7000007;
    /*模块名：Protocol_APN1_Channel_Status_Detect*/
    public static final int DTC_PROTOCOL_APN1_CHANNEL_STATUS_DETECT = 0x7000008;

    /*模块名：Protocol_APN2_Channel_Status_Detect*/
    public static final int DTC_PROTOCOL_APN2_CHANNEL_STATUS_DETECT = 0x7000009;
    /*模块名：Protocol_APN3_Channel_Status_Detect*/
    public static final int DTC_PROTOCOL_APN3_CHANNEL_STATUS_DETECT = 0x700000A;
    /*模块名：Protocol_Modem_Sub_System_Status_Detect*/
    public static final int DTC_PROTOCOL_MODEM_SUB_SYSTEM_STATUS_DETECT = 0x700000C;
    /**
     * SIM connect status takes 0x700000B and is declared after 0x700000C; the protocol codes run
     * from 0x7000007 to 0x700000E with no gaps.
     */
    public static final int DTC_PROTOCOL_SIM_CONNECT_STATUS_DETECT = 0x700000B;
    public static final int DTC_PROTOCOL_NETWORK_SIGNAL_STRENGTH_STATUS_DETECT = 0x700000D;
    /**
     * Last code in the 0x070000xx run at 0x700000E, so a new one there would take 0x700000F.
     */
    public static final int DTC_PROTOCOL_MDDEM_CRASH_STATUS_DETECT = 0x700000E;

    /**
     * These three step by 0x100 from 0xC24787 to 0xC24987, and DTC_GPS_COMM comes next at
     * 0xC24A87.
     */
    public static final int DTC_TCP_SERVER_COMMUNICATION = 0xC24787;          /* TCP Server Comm*/
    public static final int DTC_SIM_COMMUNICATION = 0xC24887;                 /* Sim通信*/
    public static final int DTC_INTERNET_SIGNAL = 0xC24987;                   /* 互联网信号*/

    /*设备类型*/
    public static final int VEHICLE_CHECK_APP_DEVICETYPE = 1001; //车辆检测APP
    /**
     * The two device types are adjacent, 1001 then 1000. As plain decimals they lie far below
     * every DTC here, the smallest of which is 0x9AB700, so the two cannot collide.
     */
    public static final int CLOUD_DIAGNOSTIC_DEVICETYPE = 1000;  //云诊断

    /*上传文件路径与其对应的Aplog文件*/
    public static final int UPLOAD_FILE_PATH_AND_APLOG = 0;
    /*上传文件路径与其对应的Aplog文件，并删除文件*/
    public static final int UPLOAD_FILE_PATH_AND_APLOG_DELETE = 1;
    /*仅上传文件路径*/
    public static final int UPLOAD_FILE_PATH_ONLY = 2;
    /*仅上传文件路径，并删除文件*/
    public static final int UPLOAD_FILE_PATH_ONLY_DELETE = 3;

  /*诊断类型
  1 - VDS Report
2 - Health
3 - 云诊断
   * */
    public static final int DIAGNOSTIC_TYPE_VDS = 1;
    /**
     * The diagnostic types start at 1, so 0 matches none of them; VDS, HEALTH and CLOUND are 1, 2
     * and 3.
     */
    public static final int DIAGNOSTIC_TYPE_HEALTH = 2;
    public static final int DIAGNOSTIC_TYPE_CLOUND = 3;

    /*performance Crash*/
    public static final int PERFORMANCE_CRASH = 1;

    /*故障状态：0 - 正常， 1 - 故障*/
    public static final int STATE_NORMAL = 0;
    /**
     * Only 0 and 1 are defined for the state field, so a test such as state == STATE_FAULT treats
     * any other value as not faulted.
     */
    public static final int STATE_FAULT = 1;
    /*不需要回传trace*/
    public static final int NO_NEED_TRACE = 0x00;
}
