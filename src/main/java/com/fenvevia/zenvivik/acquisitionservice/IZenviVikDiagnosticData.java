package com.fenvevia.zenvivik.acquisitionservice;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikDiagnosticData {

  /**
   * 诊断故障码
   * 可参照 ZenviVikDiagnosticClientConstants 中的常量
   */
  int getDTC();

  /**
   * 详见 ZenviVikDiagnosticClientConstants 中 常量
   * 数据去向掩码
   * NEED_APR 0x1
   * NEED_MANAGEMENT_SYSTEM 0x10
   * NEED_SECRETCODE 0x100
   */
  int getDataDestination();

  /**
   * 模块类型
   */
  int getModuleType();


  /**
   * 是否需要回传trace：NEED_TRACE / NO_NEED_TRACE
   */
  int getNeedTrace();

  /**
   * 故障状态：0 - 正常， 1 - 故障
   */
  int getState();


  /**
   * 诊断命令
   */
  String getCmd();


  /**
   * 诊断日志 内容
   */
  String getDiagnosticInfo();

  /**
   * 该诊断日志 的 模块名
   */
  String getModuleName();

  /**
   * trace 数据
   */
  String getTraceInfo();


  /**
   * 上传路径
   */
  String getUploadPath();


  void setDTC(int dtc);

  /**
   * The value is a mask of NEED_* bits. For example, 0x11 selects APR plus the management system.
   */
  void setDataDestination(int aNeedapr);

  void setModuleType(int aModuleType);

  /**
   * Expects NEED_TRACE (1) or NO_NEED_TRACE (0). This is a flag, not a destination bit.
   */
  void setNeedTrace(int aNeedTrace);

  void setState(int aState);

  void setCmd(String aCmd);

  void setDiagnosticInfo(String aGnetinfo);

  void setModuleName(String aModuleName);

  void setTraceInfo(String mTraceInfo);


  void setUploadPath(String aUploadPath);


  /**
   * 0- 上传文件路径与其对应的Aplog文件； 1-上传文件路径与其对应的Aplog文件并删除文件；
   * 2-仅上传文件路径；3-仅上传文件路径并删除文件
   */
  int getUploadPathPara();


  /**
   * Takes one of the UPLOAD_FILE_PATH_* constants, 0 to 3.
   */
  void setUploadPathPara(int uploadPathPara);


}
